package com.zallador.talsec.security;

public class SecurityConfig {
    public final String name;
    public final String[] hashes;
    public final String label;
    public final String[] paths;
    public final String[] aliases;
    public final String description;
    public final String primaryPath;

    public SecurityConfig(String name, ConfigSource.Source source, String label, String description) {
        this.name = name;
        this.hashes = source.getHashes();
        this.label = label;
        this.paths = source.getPaths();
        this.aliases = source.getAliases() == null ? new String[0] : source.getAliases();
        this.description = description;
        this.primaryPath = paths.length > 0 ? paths[0] : null;
    }

    public String[] getHashes() {
        return this.hashes;
    }

    public String[] getPaths() {
        return this.paths;
    }

    public String[] getAliases() {
        return this.aliases;
    }

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }

    public String getPrimaryPath() {
        return this.primaryPath;
    }

    public String getLabel() {
        return this.label;
    }
}
