/*
 * Runs the whole server through MockMvc against an in-memory HSQLDB, with HTTP Basic users and
 * patch files read from target/test-patches. Each test runs in a transaction that is rolled back.
 * Before each test, example.sql plus three statements add a hidden project, a beta channel on
 * backup, a release channel on hidden, and patches 3 and 4. Helpers build plugin queries and
 * product mappings, and the tests check version choice, downloads, access limits and mapping
 * rules.
 */
package com.valdador.autoupdate.server;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.catchThrowable;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.jayway.jsonpath.JsonPath;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.http.MediaType;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.RequestPostProcessor;
import org.springframework.transaction.annotation.Transactional;

@RunWith(SpringRunner.class)
@SpringBootTest(properties = {"spring.datasource.url=jdbc:hsqldb:mem:test", "autoupdate.patch-folder=target/test-patches"})
@AutoConfigureMockMvc
@Transactional
@Sql(scripts = "file:example.sql", statements = {
        "INSERT INTO project (name, patch_format) VALUES ('hidden', 'PLUGIN')",
        "INSERT INTO channel (name, project_name) VALUES ('beta', 'backup'), ('release', 'hidden')",
        "INSERT INTO patch (id, channel_name, channel_project_name, to_version) VALUES (3, 'beta', 'backup', '2.0'), (4, 'release', 'hidden', '1.0')"})
public class AutoupdateServerApplicationTest {

    // The admin passes every project check, while CLIENT sees only projects that list it.
    private static final RequestPostProcessor ADMIN = httpBasic("admin", "admin");

    private static final RequestPostProcessor CLIENT = httpBasic("acme", "secret");

    @Autowired
    private MockMvc mvc;

    private ResultActions plugins(String path, RequestPostProcessor user, String appVersion) throws Exception {
        // A null appVersion leaves the host list empty, so no host capability is offered;
        // otherwise the host is id app at that version.
        String host = appVersion == null ? "" : "{\"id\": \"app\", \"version\": \"" + appVersion + "\"}";
        // Asks only for the release channel, so patch 3 on beta never shows up even though 2.0 is
        // above 1.10.
        return mvc.perform(post("/store/plugins" + path).with(user).contentType(MediaType.APPLICATION_JSON)
                .content("{\"clientCapabilities\": {\"host\": [" + host + "], \"plugins\": []}, \"channels\": [\"release\"]}"));
    }

    @Test
    public void answersTheNewestCompatibleReleaseAndItsDownload() throws Exception {
        // Host 6.0 meets the newest release, 1.10, so that release comes back as compatible.
        plugins("/backup", CLIENT, "6.0").andExpect(jsonPath("$.version").value("1.10")).andExpect(jsonPath("$.compatible").value(true));
        // Host 5.2 falls short of what 1.10 needs, so the newest compatible release, 1.0, comes
        // back while newestVersion still names 1.10.
        String download = JsonPath.read(plugins("/backup", CLIENT, "5.2")
                .andExpect(jsonPath("$.version").value("1.0"))
                .andExpect(jsonPath("$.newestVersion").value("1.10"))
                .andReturn().getResponse().getContentAsString(), "$.download");
        // The returned download serves patch 1, so its file is written as target/test-patches/1
        // before the fetch.
        Path file = Files.createDirectories(Paths.get("target/test-patches")).resolve("1");
        Files.write(file, "patch 1".getBytes());
        mvc.perform(get(download).with(CLIENT)).andExpect(content().string("patch 1"));
        // Patch 4 belongs to hidden, which this client may not use, so the access check yields
        // 403.
        mvc.perform(get("/patches/download/4").with(CLIENT)).andExpect(status().isForbidden());
    }

    @Test
    public void answersTheNewestReleaseWithItsUnresolvedRequirementsWhenNoneIsCompatible() throws Exception {
        // With host 4.0 no release is compatible, so the newest, 1.10, comes back with its unmet
        // host requirement of 6.0, marked mandatory and reported as a version mismatch.
        plugins("/backup", CLIENT, "4.0")
                .andExpect(jsonPath("$.version").value("1.10"))
                .andExpect(jsonPath("$.compatible").value(false))
                .andExpect(jsonPath("$.unresolved[0].mandatory").value(true))
                .andExpect(jsonPath("$.unresolved[0].version").value("6.0"))
                .andExpect(jsonPath("$.unresolved[0].error").value("VERSION_MISMATCH"));
        // With no host capability at all, the same requirement is reported as MISSING.
        plugins("/backup", CLIENT, null).andExpect(jsonPath("$.unresolved[0].error").value("MISSING"));
    }

    @Test
    public void listsOnlyPermittedProjectsAndNamedChannels() throws Exception {
        // The client sees only backup, while the admin also sees hidden.
        plugins("", CLIENT, null).andExpect(jsonPath("$[*].name").value(contains("backup")));
        plugins("", ADMIN, null).andExpect(jsonPath("$[*].name").value(containsInAnyOrder("backup", "hidden")));
        // Asking by name for a project the client may not use gives 403, and a request with no
        // credentials gives 401.
        plugins("/hidden", CLIENT, null).andExpect(status().isForbidden());
        mvc.perform(get("/store")).andExpect(status().isUnauthorized());
    }

    private ResultActions map(String plugin, int productEn) throws Exception {
        // productPl is always 10; only productEn varies.
        return mvc.perform(post("/store/mappings").with(ADMIN).contentType(MediaType.APPLICATION_JSON)
                .content("{\"plugin\": \"" + plugin + "\", \"productPl\": 10, \"productEn\": " + productEn + "}"));
    }

    @Test
    public void mapsPluginsToShopProductsOnlyOnce() throws Exception {
        // Maps backup to products 10 and 11.
        map("backup", 11).andExpect(status().isOk());
        // Reusing product 11 for hidden breaks mapping uniqueness, which surfaces as
        // DuplicateKeyException.
        assertThat(catchThrowable(() -> map("hidden", 11))).hasCauseInstanceOf(DuplicateKeyException.class);
        mvc.perform(get("/store/mappings").with(ADMIN))
                .andExpect(jsonPath("$[*].plugin").value(contains("backup")))
                .andExpect(jsonPath("$[0].productEn.id").value(11));
        mvc.perform(get("/store").with(CLIENT)).andExpect(jsonPath("$[0].permalinkPl").value("https://shop.example/pl/backup"));
        // Both products are mapped, so none is left unmapped.
        mvc.perform(get("/store/products").with(ADMIN)).andExpect(content().json("[]"));
        mvc.perform(delete("/store/mappings/backup").with(ADMIN)).andExpect(status().isOk());
        // After the mapping is deleted, both products count as unmapped again.
        mvc.perform(get("/store/products").with(ADMIN)).andExpect(jsonPath("$[*].id").value(containsInAnyOrder(10, 11)));
        map("backup", 10);
        // With productEn also set to 10, permalinkEn now equals product 10's link, the one
        // returned as permalinkPl earlier.
        mvc.perform(get("/store").with(CLIENT)).andExpect(jsonPath("$[0].permalinkEn").value("https://shop.example/pl/backup"));
    }
}
