package com.valdador.autoupdate.server.patch;

import java.io.File;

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

    @Value("${autoupdate.patch-folder}")
    private File folder;

    @GetMapping("download/{id}")
    public Resource download(@PathVariable long id) {
        return new FileSystemResource(new File(folder, String.valueOf(id)));
    }
}
