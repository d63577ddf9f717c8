/*
 * Declares jOOQ index metadata for the schema's tables. Each public constant is taken from a
 * private holder class, whose fields build the index with Internal.createIndex from a name, the
 * owning table, an ordered list of columns and a uniqueness flag. Other code refers to indexes
 * through these constants by Java name. Because the holder fields read table singletons such as
 * Channel.CHANNEL, initializing Indexes also loads those table classes.
 */
package valdador.jooq;

import org.jooq.Index;
import org.jooq.OrderField;
import org.jooq.impl.Internal;

import valdador.jooq.tables.Channel;
import valdador.jooq.tables.Client;
import valdador.jooq.tables.ClientEnv;
import valdador.jooq.tables.Databasechangeloglock;
import valdador.jooq.tables.Event;
import valdador.jooq.tables.Patch;
import valdador.jooq.tables.PatchProperty;
import valdador.jooq.tables.Project;
import valdador.jooq.tables.ProjectPermittedClients;
import valdador.jooq.tables.StoreMapping;
import valdador.jooq.tables.StoreProducts;

/**
 * A class modelling indexes of tables.
 */
public class Indexes {

    // -------------------------------------------------------------------------
    // INDEX definitions
    // -------------------------------------------------------------------------

    public static final Index SYS_IDX_10195 = Indexes0.SYS_IDX_10195;
    /**
     * This composite key leads with NAME; the separate SYS_IDX_10195 index covers lookups by
     * PROJECT_NAME alone.
     */
    public static final Index SYS_IDX_CHANNEL_PKEY_10111 = Indexes0.SYS_IDX_CHANNEL_PKEY_10111;
    public static final Index SYS_IDX_CLIENT_PKEY_10117 = Indexes0.SYS_IDX_CLIENT_PKEY_10117;
    public static final Index SYS_IDX_UK_DN5JASDS5R1J3EWO5K3NHWKKQ_10121 = Indexes0.SYS_IDX_UK_DN5JASDS5R1J3EWO5K3NHWKKQ_10121;
    public static final Index SYS_IDX_10127 = Indexes0.SYS_IDX_10127;
    public static final Index SYS_IDX_PK_DATABASECHANGELOGLOCK_10093 = Indexes0.SYS_IDX_PK_DATABASECHANGELOGLOCK_10093;
    public static final Index SYS_IDX_10199 = Indexes0.SYS_IDX_10199;
    public static final Index SYS_IDX_EVENT_PKEY_10132 = Indexes0.SYS_IDX_EVENT_PKEY_10132;
    public static final Index PATCH_I_CHANNEL_NAME_PROJECT_NAME = Indexes0.PATCH_I_CHANNEL_NAME_PROJECT_NAME;
    public static final Index SYS_IDX_10145 = Indexes0.SYS_IDX_10145;
    public static final Index SYS_IDX_PATCH_PKEY_10140 = Indexes0.SYS_IDX_PATCH_PKEY_10140;
    public static final Index SYS_IDX_10154 = Indexes0.SYS_IDX_10154;
    public static final Index SYS_IDX_PATCH_PROPERTY_PKEY_10150 = Indexes0.SYS_IDX_PATCH_PROPERTY_PKEY_10150;
    public static final Index SYS_IDX_PROJECT_PKEY_10158 = Indexes0.SYS_IDX_PROJECT_PKEY_10158;
    public static final Index SYS_IDX_10166 = Indexes0.SYS_IDX_10166;
    public static final Index SYS_IDX_10168 = Indexes0.SYS_IDX_10168;
    public static final Index SYS_IDX_PROJECT_PERMITTED_CLIENTS_PKEY_10163 = Indexes0.SYS_IDX_PROJECT_PERMITTED_CLIENTS_PKEY_10163;
    public static final Index SYS_IDX_10185 = Indexes0.SYS_IDX_10185;
    public static final Index SYS_IDX_10187 = Indexes0.SYS_IDX_10187;
    public static final Index SYS_IDX_10189 = Indexes0.SYS_IDX_10189;
    public static final Index SYS_IDX_PK_STORE_MAPPING_10181 = Indexes0.SYS_IDX_PK_STORE_MAPPING_10181;
    public static final Index SYS_IDX_SYS_CT_10178_10191 = Indexes0.SYS_IDX_SYS_CT_10178_10191;
    public static final Index SYS_IDX_SYS_CT_10179_10192 = Indexes0.SYS_IDX_SYS_CT_10179_10192;
    public static final Index SYS_IDX_SYS_CT_10180_10193 = Indexes0.SYS_IDX_SYS_CT_10180_10193;
    public static final Index SYS_IDX_PK_STORE_PRODUCTS_10172 = Indexes0.SYS_IDX_PK_STORE_PRODUCTS_10172;

    /**
     * Holds the real definitions; the outer constants copy these references when Indexes is
     * initialized.
     */
    private static class Indexes0 {
        /**
         * The last createIndex argument is the unique flag; false here, so many channels can share
         * one project name.
         */
        public static Index SYS_IDX_10195 = Internal.createIndex("SYS_IDX_10195", Channel.CHANNEL, new OrderField[] { Channel.CHANNEL.PROJECT_NAME }, false);
        /**
         * The unique (NAME, PROJECT_NAME) pair lets a channel name repeat across projects but not
         * within one project.
         */
        public static Index SYS_IDX_CHANNEL_PKEY_10111 = Internal.createIndex("SYS_IDX_CHANNEL_PKEY_10111", Channel.CHANNEL, new OrderField[] { Channel.CHANNEL.NAME, Channel.CHANNEL.PROJECT_NAME }, true);
        public static Index SYS_IDX_CLIENT_PKEY_10117 = Internal.createIndex("SYS_IDX_CLIENT_PKEY_10117", Client.CLIENT, new OrderField[] { Client.CLIENT.ID }, true);
        /**
         * A client NAME is unique as well as its ID, so two clients can't share a name.
         */
        public static Index SYS_IDX_UK_DN5JASDS5R1J3EWO5K3NHWKKQ_10121 = Internal.createIndex("SYS_IDX_UK_DN5JASDS5R1J3EWO5K3NHWKKQ_10121", Client.CLIENT, new OrderField[] { Client.CLIENT.NAME }, true);
        /**
         * The CLIENT_ENV ID index is non-unique, so the index allows several rows with the same
         * ID.
         */
        public static Index SYS_IDX_10127 = Internal.createIndex("SYS_IDX_10127", ClientEnv.CLIENT_ENV, new OrderField[] { ClientEnv.CLIENT_ENV.ID }, false);
        public static Index SYS_IDX_PK_DATABASECHANGELOGLOCK_10093 = Internal.createIndex("SYS_IDX_PK_DATABASECHANGELOGLOCK_10093", Databasechangeloglock.DATABASECHANGELOGLOCK, new OrderField[] { Databasechangeloglock.DATABASECHANGELOGLOCK.ID }, true);
        /**
         * Events are indexed by PATCH_ID without uniqueness, so one patch can have many events.
         */
        public static Index SYS_IDX_10199 = Internal.createIndex("SYS_IDX_10199", Event.EVENT, new OrderField[] { Event.EVENT.PATCH_ID }, false);
        public static Index SYS_IDX_EVENT_PKEY_10132 = Internal.createIndex("SYS_IDX_EVENT_PKEY_10132", Event.EVENT, new OrderField[] { Event.EVENT.ID }, true);
        /**
         * Patches are indexed on the same two columns, in the same order, as the channel key,
         * which matches patches to their channel.
         */
        public static Index PATCH_I_CHANNEL_NAME_PROJECT_NAME = Internal.createIndex("PATCH_I_CHANNEL_NAME_PROJECT_NAME", Patch.PATCH, new OrderField[] { Patch.PATCH.CHANNEL_NAME, Patch.PATCH.CHANNEL_PROJECT_NAME }, false);
        public static Index SYS_IDX_10145 = Internal.createIndex("SYS_IDX_10145", Patch.PATCH, new OrderField[] { Patch.PATCH.CHANNEL_NAME, Patch.PATCH.CHANNEL_PROJECT_NAME }, false);
        public static Index SYS_IDX_PATCH_PKEY_10140 = Internal.createIndex("SYS_IDX_PATCH_PKEY_10140", Patch.PATCH, new OrderField[] { Patch.PATCH.ID }, true);
        /**
         * Patch properties are indexed by PATCH_ID without uniqueness, so one patch can carry many
         * properties.
         */
        public static Index SYS_IDX_10154 = Internal.createIndex("SYS_IDX_10154", PatchProperty.PATCH_PROPERTY, new OrderField[] { PatchProperty.PATCH_PROPERTY.PATCH_ID }, false);
        public static Index SYS_IDX_PATCH_PROPERTY_PKEY_10150 = Internal.createIndex("SYS_IDX_PATCH_PROPERTY_PKEY_10150", PatchProperty.PATCH_PROPERTY, new OrderField[] { PatchProperty.PATCH_PROPERTY.ID }, true);
        /**
         * A project is keyed by its NAME, the same value that channel and patch rows store as
         * project name.
         */
        public static Index SYS_IDX_PROJECT_PKEY_10158 = Internal.createIndex("SYS_IDX_PROJECT_PKEY_10158", Project.PROJECT, new OrderField[] { Project.PROJECT.NAME }, true);
        /**
         * The join table's columns are each indexed on their own without uniqueness, so one client
         * can appear for many projects and the reverse.
         */
        public static Index SYS_IDX_10166 = Internal.createIndex("SYS_IDX_10166", ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS, new OrderField[] { ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS.PERMITTED_CLIENTS_ID }, false);
        public static Index SYS_IDX_10168 = Internal.createIndex("SYS_IDX_10168", ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS, new OrderField[] { ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS.PROJECT_NAME }, false);
        /**
         * Uniqueness sits only on the pair, so a client is listed for a given project at most
         * once.
         */
        public static Index SYS_IDX_PROJECT_PERMITTED_CLIENTS_PKEY_10163 = Internal.createIndex("SYS_IDX_PROJECT_PERMITTED_CLIENTS_PKEY_10163", ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS, new OrderField[] { ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS.PERMITTED_CLIENTS_ID, ProjectPermittedClients.PROJECT_PERMITTED_CLIENTS.PROJECT_NAME }, true);
        public static Index SYS_IDX_10185 = Internal.createIndex("SYS_IDX_10185", StoreMapping.STORE_MAPPING, new OrderField[] { StoreMapping.STORE_MAPPING.PRODUCT_EN }, false);
        public static Index SYS_IDX_10187 = Internal.createIndex("SYS_IDX_10187", StoreMapping.STORE_MAPPING, new OrderField[] { StoreMapping.STORE_MAPPING.PROJECT_ID }, false);
        public static Index SYS_IDX_10189 = Internal.createIndex("SYS_IDX_10189", StoreMapping.STORE_MAPPING, new OrderField[] { StoreMapping.STORE_MAPPING.PRODUCT_PL }, false);
        /**
         * The composite key is unique over PRODUCT_PL, PRODUCT_EN and PROJECT_ID taken together.
         */
        public static Index SYS_IDX_PK_STORE_MAPPING_10181 = Internal.createIndex("SYS_IDX_PK_STORE_MAPPING_10181", StoreMapping.STORE_MAPPING, new OrderField[] { StoreMapping.STORE_MAPPING.PRODUCT_PL, StoreMapping.STORE_MAPPING.PRODUCT_EN, StoreMapping.STORE_MAPPING.PROJECT_ID }, true);
        /**
         * Each mapping column is also unique on its own, which is stricter than the composite key.
         * Example: rows (pl 1, en 2, project A) and (pl 1, en 3, project B) pass the composite key
         * but break PRODUCT_PL uniqueness, so each product or project appears in at most one
         * mapping row.
         */
        public static Index SYS_IDX_SYS_CT_10178_10191 = Internal.createIndex("SYS_IDX_SYS_CT_10178_10191", StoreMapping.STORE_MAPPING, new OrderField[] { StoreMapping.STORE_MAPPING.PRODUCT_EN }, true);
        public static Index SYS_IDX_SYS_CT_10179_10192 = Internal.createIndex("SYS_IDX_SYS_CT_10179_10192", StoreMapping.STORE_MAPPING, new OrderField[] { StoreMapping.STORE_MAPPING.PRODUCT_PL }, true);
        public static Index SYS_IDX_SYS_CT_10180_10193 = Internal.createIndex("SYS_IDX_SYS_CT_10180_10193", StoreMapping.STORE_MAPPING, new OrderField[] { StoreMapping.STORE_MAPPING.PROJECT_ID }, true);
        /**
         * Store products are keyed by ID, the value that the mapping's product columns hold.
         */
        public static Index SYS_IDX_PK_STORE_PRODUCTS_10172 = Internal.createIndex("SYS_IDX_PK_STORE_PRODUCTS_10172", StoreProducts.STORE_PRODUCTS, new OrderField[] { StoreProducts.STORE_PRODUCTS.ID }, true);
    }
}
