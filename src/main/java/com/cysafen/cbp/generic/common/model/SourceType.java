package com.cysafen.cbp.generic.common.model;

import java.util.Locale;

/** Where a configuration value comes from: the server, or the device itself. {@link #code()} is its name in JSON. */
public enum SourceType {
    SERVER,
    DEVICE;

    public String code() {
        return name().toLowerCase(Locale.ROOT);
    }
}
