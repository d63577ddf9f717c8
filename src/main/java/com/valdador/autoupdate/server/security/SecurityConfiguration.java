/*
 * Sets up HTTP Basic login for every endpoint with two user sources: one admin taken from Spring
 * Boot's security user properties, and clients read from the client table.
 */
package com.valdador.autoupdate.server.security;

import javax.sql.DataSource;

import lombok.AllArgsConstructor;
import org.springframework.boot.autoconfigure.security.SecurityProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;

@Configuration
@AllArgsConstructor
public class SecurityConfiguration extends WebSecurityConfigurerAdapter {

    private final SecurityProperties properties;

    private final DataSource dataSource;

    @Override
    protected void configure(HttpSecurity http) throws Exception {
        // CSRF protection is off and every request must authenticate, so a call without
        // credentials gets 401.
        http.csrf().disable().httpBasic().and().authorizeRequests().anyRequest().authenticated();
    }

    @Override
    protected void configure(AuthenticationManagerBuilder auth) throws Exception {
        // The configured user gets the ADMIN role, which HasAccess checks through isUserInRole.
        auth.inMemoryAuthentication().withUser(properties.getUser().getName()).password(properties.getUser().getPassword()).roles("ADMIN");
        // Each client row counts as enabled through the constant true column and gets only
        // ROLE_CLIENT, so clients reach a project only through permittedClients.
        auth.jdbcAuthentication().dataSource(dataSource)
                .usersByUsernameQuery("select name, password, true from client where name = ?")
                .authoritiesByUsernameQuery("select name, 'ROLE_CLIENT' from client where name = ?");
    }
}
