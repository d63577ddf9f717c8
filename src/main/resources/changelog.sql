--liquibase formatted sql

--changeset autoupdate:1
CREATE TABLE project (name VARCHAR(255) NOT NULL, patch_format VARCHAR(255), CONSTRAINT project_pkey PRIMARY KEY (name));
CREATE TABLE client (id BIGINT NOT NULL, name VARCHAR(255), password VARCHAR(255), CONSTRAINT client_pkey PRIMARY KEY (id),
    CONSTRAINT uk_dn5jasds5r1j3ewo5k3nhwkkq UNIQUE (name));
CREATE TABLE client_env (id BIGINT NOT NULL REFERENCES client (id));
CREATE TABLE channel (name VARCHAR(255) NOT NULL, project_name VARCHAR(255) NOT NULL REFERENCES project (name),
    CONSTRAINT channel_pkey PRIMARY KEY (name, project_name));
CREATE TABLE patch (id BIGINT NOT NULL, channel_name VARCHAR(255), channel_project_name VARCHAR(255), to_version VARCHAR(255),
    CONSTRAINT patch_pkey PRIMARY KEY (id), FOREIGN KEY (channel_name, channel_project_name) REFERENCES channel (name, project_name));
CREATE INDEX patch_i_channel_name_project_name ON patch (channel_name, channel_project_name);
CREATE TABLE patch_property (id BIGINT NOT NULL, patch_id BIGINT REFERENCES patch (id), name VARCHAR(255), value VARCHAR(4000),
    CONSTRAINT patch_property_pkey PRIMARY KEY (id));
CREATE TABLE event (id BIGINT NOT NULL, patch_id BIGINT REFERENCES patch (id), CONSTRAINT event_pkey PRIMARY KEY (id));
CREATE TABLE project_permitted_clients (project_name VARCHAR(255) NOT NULL REFERENCES project (name),
    permitted_clients_id BIGINT NOT NULL REFERENCES client (id),
    CONSTRAINT project_permitted_clients_pkey PRIMARY KEY (permitted_clients_id, project_name));
CREATE TABLE store_products (id BIGINT NOT NULL, name VARCHAR(255), permalink VARCHAR(255), CONSTRAINT pk_store_products PRIMARY KEY (id));
CREATE TABLE store_mapping (product_pl BIGINT NOT NULL UNIQUE REFERENCES store_products (id),
    product_en BIGINT NOT NULL UNIQUE REFERENCES store_products (id), project_id VARCHAR(255) NOT NULL UNIQUE REFERENCES project (name),
    CONSTRAINT pk_store_mapping PRIMARY KEY (product_pl, product_en, project_id));
