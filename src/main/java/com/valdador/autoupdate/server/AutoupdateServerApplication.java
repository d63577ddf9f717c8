/*
 * Boots the Spring application; the annotation on this class turns on component scanning and
 * auto-configuration for this package and the packages below it.
 */
package com.valdador.autoupdate.server;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class AutoupdateServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(AutoupdateServerApplication.class, args);
    }
}
