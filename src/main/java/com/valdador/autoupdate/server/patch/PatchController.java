/*
 * Serves a patch file over GET /patches/download/{id} after checking that the caller may use the
 * project the patch belongs to.
 */
package com.valdador.autoupdate.server.patch;

import com.valdador.autoupdate.server.project.Project;
import com.valdador.autoupdate.server.security.HasAccess;

import java.io.File;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/patches")
public class PatchController {

    /**
     * Spring converts the configured path text to a File; each patch file sits directly inside it,
     * named by its numeric id.
     */
    @Value("${autoupdate.patch-folder}")
    private File folder;

    @PersistenceContext
    private EntityManager entityManager;

    @GetMapping("download/{id}")
    public Resource download(@PathVariable long id, HttpServletRequest request) {
        // Follows the patch to its channel key and project name, loads that Project and checks
        // access before touching the file, so a denied caller gets AccessDeniedException and no
        // content.
        HasAccess.checkAccessToProject(entityManager.find(Project.class, entityManager.find(Patch.class, id).getChannel().getId().getProjectName()), request);
        // Id 1 maps to folder/1; the file is opened only when the response body is written.
        return new FileSystemResource(new File(folder, String.valueOf(id)));
    }
}
