/*
 * Serves the /store REST endpoints: product listing and product-to-project mappings through
 * ProductsStorage, a product list from Store, and plugin resolution against what a client reports
 * it has installed. A plugin query turns the StoreCriteria into Capabilities, picks update
 * channels the caller may access, and folds each channel's newer patches through MatchingOrNewest.
 * That fold maps patches to Plugin results through PluginStore.map, which parses each patch's JSON
 * requirements property and keeps only the requirements the capabilities report as missing or
 * version-mismatched. HasAccess filters or checks projects before any of their channels is read.
 */
package com.valdador.autoupdate.server.store;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valdador.autoupdate.patch.plugin.PluginPatchProperties;
import com.valdador.autoupdate.server.channel.Channel;
import com.valdador.autoupdate.server.channel.Channels;
import com.valdador.autoupdate.server.channel.UpdateChannel;
import com.valdador.autoupdate.server.client.api.Plugin;
import com.valdador.autoupdate.server.client.api.ProjectId;
import com.valdador.autoupdate.server.client.api.StoreCriteria;
import com.valdador.autoupdate.server.patch.Patch;
import com.valdador.autoupdate.server.patch.PatchController;
import com.valdador.autoupdate.server.patch.PatchFormat;
import com.valdador.autoupdate.server.project.Project;
import com.valdador.autoupdate.server.project.ProjectRepository;
import com.valdador.autoupdate.server.security.HasAccess;
import com.valdador.autoupdate.server.store.wooapi.Product;
import com.valdador.autoupdate.server.util.Lists;
import com.valdador.autoupdate.server.util.Predicates;
import com.valdador.autoupdate.server.util.Streams;
import com.valdador.plugin.framework.Reference;
import com.valdador.plugin.framework.Version;
import com.valdador.plugin.framework.requirements.Capabilities;
import com.valdador.plugin.framework.requirements.Requirement;
import com.valdador.plugin.framework.requirements.Resolution;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.SneakyThrows;
import lombok.Value;
import lombok.extern.slf4j.Slf4j;
import org.springframework.hateoas.mvc.ControllerLinkBuilder;
import org.springframework.security.web.servletapi.SecurityContextHolderAwareRequestWrapper;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/store")
@AllArgsConstructor
public class StoreResource {

    private final Channels channels;

    private final ProjectRepository projectRepository;

    private final ObjectMapper objectMapper;

    private final ProductsStorage productsStorage;

    private final Store store;

    @GetMapping("/products")
    public Collection<Product> products() {
        // Returns only what getProducts() reports as not mapped; the mapped entries are served by
        // the mappings endpoint instead.
        return productsStorage.getProducts().notMapped();
    }

    @GetMapping("/mappings")
    public Collection<ProductsStorage.Mapped> mappings() {
        return productsStorage.getProducts().mapped();
    }

    @PostMapping("mappings")
    public void add(@RequestBody AddRequest request) {
        // Passes the project and both product ids straight to ProductsStorage with no checks of
        // its own.
        productsStorage.addMapping(request.getPlugin(), request.getProductPl(), request.getProductEn());
    }

    @DeleteMapping("mappings/{projectId}")
    public void delete(ProjectId projectId) {
        productsStorage.deleteMapping(projectId);
    }

    @Value
    public static class AddRequest {
        ProjectId plugin;
        Product.Id productPl;
        Product.Id productEn;
    }

    @Deprecated
    @RequestMapping(value = "/plugins", method = RequestMethod.POST)
    public List<Plugin> list(@RequestBody StoreCriteria criteria, SecurityContextHolderAwareRequestWrapper request) {
        return new PluginStore(getCapabilities(criteria))
                .query(channels(criteria, request));
    }

    @RequestMapping(value = "/plugins/{pluginId}", method = RequestMethod.POST)
    public Plugin resolveSingle(@PathVariable ProjectId pluginId, @RequestBody StoreCriteria criteria, SecurityContextHolderAwareRequestWrapper request) {
        // The project is loaded and checked before any channel is touched. Only its "release"
        // channel is queried: the criteria's channel filter is ignored here, but its capabilities
        // still apply. The result is null when that channel has no newer patch.
        Project project = projectRepository.findOne(pluginId.asString());
        HasAccess.checkAccessToProject(project, request);

        UpdateChannel release = channels.get(Channel.ChannelId.of("release", pluginId.asString()));
        return new PluginStore(getCapabilities(criteria))
                .query(release);
    }

    @GetMapping
    public List<com.valdador.autoupdate.server.client.api.Product> listProducts() {
        return store.list();
    }

    private Stream<UpdateChannel> channels(StoreCriteria criteria, SecurityContextHolderAwareRequestWrapper request) {
        // Builds a lazy stream of PLUGIN-format projects the request may access, then each
        // project's channels whose name matches the criteria, each swapped for the live
        // UpdateChannel from Channels by id. Nothing runs until PluginStore.query consumes it.
        return projectRepository.findByPatchFormat(PatchFormat.PLUGIN).stream()
                .filter(HasAccess.withAccessPredicate(request))
                .flatMap(project -> {
                    return project.getChannels().stream()
                            .filter(channel -> criteria.getChannels().matches(channel.getId().getName()))
                            .map(channel -> channels.get(channel.getId()));
                });
    }

    private List<Requirement> requirements(Patch patch) {
        // A patch without the REQUIREMENTS property gives an empty list, so its Plugin has no
        // unresolved entries. Otherwise the JSON is parsed and each entry becomes a Requirement
        // whose reference is the entry's id plus its parsed version.
        return Optional.ofNullable(patch.getProperty(PluginPatchProperties.REQUIREMENTS))
                .map(this::read)
                .map(pluginRequirements -> {
                    return pluginRequirements.stream()
                            .map(pluginRequirement -> Requirement
                                    .builder()
                                    .reference(Reference.of(pluginRequirement.getId(), Version.parse(pluginRequirement.getVersion())))
                                    .build()
                            )
                            .collect(Collectors.toList());
                })
                .orElseGet(Collections::emptyList);
    }

    @SneakyThrows
    private Set<PluginPatchProperties.PluginRequirement> read(String prop) {
        return objectMapper.readValue(prop, new TypeReference<Set<PluginPatchProperties.PluginRequirement>>() {
        });
    }

    @AllArgsConstructor
    private class PluginStore {

        final Capabilities capabilities;

        /**
         * Folds every patch newer than any version into one MatchingOrNewest and returns its pick,
         * or null when the channel has none.
         */
        Plugin query(UpdateChannel channel) {
            return channel.graph().availablePatches(com.valdador.autoupdate.server.patch.Version.ANY).getNewer().stream()
                    .reduce(new MatchingOrNewest(), MatchingOrNewest::considerNext, Streams.parallelNotSupported())
                    .getBest();
        }

        /**
         * Runs the same fold for each channel, but wraps the pick in an Optional and drops empty
         * ones, so the list holds only channels that had a patch.
         */
        List<Plugin> query(Stream<UpdateChannel> channels) {
            return channels
                    .map(channel -> channel.graph().availablePatches(com.valdador.autoupdate.server.patch.Version.ANY).getNewer().stream()
                            .reduce(new MatchingOrNewest(), MatchingOrNewest::considerNext, Streams.parallelNotSupported())
                            .get())
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .collect(Collectors.toList());
        }

        Plugin map(Patch patch) {
            // The visitor turns a missing requirement into MISSING and a version mismatch into
            // VERSION_MISMATCH, while notActive and running give null; entries with a null error
            // are filtered out, so only missing or mismatched requirements reach the result.
            List<Plugin.Unresolved> unresolved = requirements(patch).stream()
                    .map(requirement -> {
                        Resolution resolution = capabilities.resolve(requirement);
                        Plugin.Unresolved.Error error = resolution.accept(new Resolution.Visitor<Plugin.Unresolved.Error>() {
                            @Override
                            public Plugin.Unresolved.Error missing() {
                                return Plugin.Unresolved.Error.MISSING;
                            }

                            @Override
                            public Plugin.Unresolved.Error versionMismatch(Version version) {
                                return Plugin.Unresolved.Error.VERSION_MISMATCH;
                            }

                            @Override
                            public Plugin.Unresolved.Error notActive() {
                                return null;
                            }

                            @Override
                            public Plugin.Unresolved.Error running() {
                                return null;
                            }
                        });
                        return new Plugin.Unresolved(requirement.getId(), requirement.getVersion().toString(), requirement.isMandatory(), error);
                    })
                    .filter(Predicates.compose(Objects::nonNull, Plugin.Unresolved::getError))
                    .collect(Collectors.toList());
            // The name is the project name of the patch's channel. Version and newest version both
            // start as the patch's target version, and MatchingOrNewest may later replace the
            // newest one. The URI is PatchController's base path followed by /download/{patch id}.
            return new Plugin(
                    patch.getChannel().getId().getProjectName(),
                    patch.getToVersion().toString(),
                    patch.getToVersion().toString(),
                    ControllerLinkBuilder.linkTo(PatchController.class).slash("download").slash(patch.getId()).toUri(),
                    unresolved
            );
        }

        /**
         * Picks one Plugin per channel, taking patches in the order getNewer() streams them.
         */
        private class MatchingOrNewest {

            Plugin best;

            Optional<Plugin> get() {
                return Optional.ofNullable(best);
            }

            /**
             * Keeps the first patch unless a later one is compatible, and once best is compatible
             * the remaining patches are skipped without mapping. Example: A 3.0 incompatible, B
             * 2.5 incompatible, C 2.0 compatible gives C with newest version 3.0, and B is mapped
             * but ignored. If no patch is compatible, A is returned as mapped.
             */
            MatchingOrNewest considerNext(Patch nextPatch) {
                if (best != null && best.isCompatible()) {
                    return this;
                }
                Plugin next = map(nextPatch);
                if (best == null) {
                    best = next;
                } else if (next.isCompatible()) {
                    // Carries the first patch's version forward, so the compatible result still
                    // reports it as the newest version.
                    best = next.withNewestVersion(best.getVersion());
                }
                return this;
            }

            public Plugin getBest() {
                return best;
            }
        }

    }

    /**
     * Host components become HostCapability entries and plugin components become PluginCapability
     * entries; each reported plugin is marked ACTIVE no matter what the client sends.
     */
    private static Capabilities getCapabilities(StoreCriteria criteria) {
        final StoreCriteria.ClientCapabilities client = criteria.getClientCapabilities();
        return Capabilities.builder()
                .hostCapabilities(Lists.map(client.getHost(), hostCapability()))
                .pluginCapabilities(Lists.map(client.getPlugins(), pluginCapability()))
                .build();
    }

    private static Function<StoreCriteria.ClientCapabilities.Component, Capabilities.PluginCapability> pluginCapability() {
        return component -> new Capabilities.PluginCapability(reference(component), com.valdador.plugin.framework.Plugin.PluginState.ACTIVE);
    }

    private static Function<StoreCriteria.ClientCapabilities.Component, Capabilities.HostCapability> hostCapability() {
        return component -> new Capabilities.HostCapability(reference(component));
    }

    /**
     * Builds a reference from the component id and its version string, parsed with Version.parse.
     */
    private static Reference reference(StoreCriteria.ClientCapabilities.Component component) {
        return Reference.of(component.getId(), Version.parse(component.getVersion()));
    }
}
