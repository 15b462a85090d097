package com.cysafen.cbp.generic.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The components a backend message can address. Each has the key that names it in messages
 * (getValue); through a Parcel it travels as its constant name, which ComponentIdentifierCreator
 * reads back with valueOf.
 */
public enum ComponentIdentifier implements Parcelable {
    WALLET("wallet"),
    MPA("mpa"),
    MPA_INTERNAL_SIMPLE("mpaInternalSimple"),
    CARD("card"),
    TOKEN("token"),
    USER("user"),
    CO_BRANDING_GROUP("coBrandingGroup");

    public static final Parcelable.Creator<ComponentIdentifier> CREATOR = new ComponentIdentifierCreator();

    private final String value;

    ComponentIdentifier(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The component named value, or null when no component has that key. */
    public static ComponentIdentifier fromValue(String value) {
        for (ComponentIdentifier identifier : values()) {
            if (identifier.value.equals(value)) {
                return identifier;
            }
        }
        return null;
    }

    /** The component keys present in json, each with its identifier there. */
    public static Map<String, String> findComponentIdentifiers(JSONObject json) {
        Map<String, String> identifiers = new HashMap<>();
        for (ComponentIdentifier identifier : values()) {
            String id = json.optString(identifier.value, null);
            if (id != null) {
                identifiers.put(identifier.value, id);
            }
        }
        return identifiers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
