/*
 * Contract for per-player JSON profiles keyed by UUID; getDefault yields an empty JSONObject
 * unless an implementation overrides it.
 */
package net.solvania.HubBasics.Bukkit.Abstract;

import java.util.UUID;

import org.json.JSONObject;

public interface ProfileManager {
    JSONObject getProfile(UUID uuid, String name);

    Boolean updateProfile(UUID uuid, JSONObject json);

    Boolean hasProfile(UUID uuid);

    Boolean createProfile(UUID id, String name);

    default JSONObject getDefault(UUID id, String name) {
        return new JSONObject();
    }
}
