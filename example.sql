--liquibase formatted sql

--changeset example:1
INSERT INTO client (id, name, password) VALUES (1, 'acme', 'secret');
INSERT INTO project (name, patch_format) VALUES ('backup', 'PLUGIN');
INSERT INTO project_permitted_clients (project_name, permitted_clients_id) VALUES ('backup', 1);
INSERT INTO channel (name, project_name) VALUES ('release', 'backup');
INSERT INTO patch (id, channel_name, channel_project_name, to_version) VALUES (1, 'release', 'backup', '1.0'), (2, 'release', 'backup', '1.10');
INSERT INTO patch_property (id, patch_id, name, value) VALUES
    (1, 1, 'requirements', '[{"id": "app", "version": "5.0"}]'),
    (2, 2, 'requirements', '[{"id": "app", "version": "6.0"}]');
INSERT INTO store_products (id, name, permalink) VALUES
    (10, 'Backup PL', 'https://shop.example/pl/backup'),
    (11, 'Backup EN', 'https://shop.example/en/backup');
