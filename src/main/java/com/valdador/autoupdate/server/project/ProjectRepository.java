/*
 * Spring Data repository for projects keyed by name; findByPatchFormat is derived from its method
 * name and returns every project of that format.
 */
package com.valdador.autoupdate.server.project;

import com.valdador.autoupdate.server.patch.PatchFormat;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ProjectRepository extends JpaRepository<Project, String> {

    List<Project> findByPatchFormat(PatchFormat patchFormat);
}
