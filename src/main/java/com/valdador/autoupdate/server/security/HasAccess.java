/*
 * Access rules for projects: admins reach every project, and other users reach only projects that
 * list them as a permitted client.
 */
package com.valdador.autoupdate.server.security;

import com.valdador.autoupdate.server.project.Project;

import java.util.function.Predicate;
import javax.servlet.http.HttpServletRequest;

import org.springframework.security.access.AccessDeniedException;

public class HasAccess {

    public static Predicate<Project> withAccessPredicate(HttpServletRequest request) {
        // The role check runs first, so admins pass without reading permittedClients; otherwise
        // some client name must exactly equal the remote user.
        return project -> request.isUserInRole("ADMIN")
                || project.getPermittedClients().stream().anyMatch(client -> client.getName().equals(request.getRemoteUser()));
    }

    public static void checkAccessToProject(Project project, HttpServletRequest request) {
        if (!withAccessPredicate(request).test(project)) {
            // Spring Security turns this exception into a 403 response, as the tests expect.
            throw new AccessDeniedException("No access to project " + project.getName());
        }
    }
}
