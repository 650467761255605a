/*
 * Keeps player profiles in Redis as JSON strings, one key per UUID with a configured prefix, using
 * a Jedis connection pool built from plugins/HubBasics/Database.json. The pool and prefix are set
 * once in the constructor and shared by every call. getProfile may check, create and then read a
 * profile, so it can borrow three separate connections.
 */
package net.solvania.HubBasics.Bukkit.Managers.Profile;

import java.io.File;
import java.util.UUID;

import net.solvania.HubBasics.Bukkit.Abstract.ProfileManager;
import net.solvania.HubBasics.Bukkit.HubBasics;

import org.json.JSONObject;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class RedisProfileManager implements ProfileManager {

    private JedisPool JedisPool;
    private final String PREFIX;

    public RedisProfileManager() {
        // Database.json must supply IP, Port, Timeout, Password, Database and Prefix; org.json's
        // getters throw JSONException if any key is missing or has the wrong type.
        JSONObject Database = HubBasics.getInstance().getConfigManager().readFile(new File("plugins/HubBasics/Database.json"));
        // An empty Password means none: Jedis sends AUTH for any non-null one.
        this.JedisPool = new JedisPool(new JedisPoolConfig(),
                Database.getString("IP"), Database.getInt("Port"), Database.getInt("Timeout"), Database.getString("Password").isEmpty() ? null : Database.getString("Password"), Database.getInt("Database"));
        this.PREFIX = Database.getString("Prefix");
    }

    @Override
    public JSONObject getProfile(UUID uid, String name) {
        // A profile is only created when a name is given; with a null name an unknown UUID reads
        // as an empty JSONObject.
        if (this.hasProfile(uid) == false) {
            if (name != null) {
                this.createProfile(uid, name);
            }
        }
        // Each call borrows its own connection from the pool and returns it on close, also on failure.
        try (Jedis jedis = this.JedisPool.getResource()) {
            // Profiles are stored as JSON strings under the key PREFIX + uuid; a missing one reads as empty.
            String stored = jedis.get(this.PREFIX + uid.toString());
            return stored == null ? new JSONObject() : new JSONObject(stored);
        }
    }

    @Override
    public Boolean updateProfile(UUID uid, JSONObject profile) {
        try (Jedis jedis = this.JedisPool.getResource()) {
            String resp = jedis.set(this.PREFIX + uid.toString(), profile.toString());
            // SET replies OK on success, and the case-insensitive contains check turns that reply
            // into true.
            return resp.toLowerCase().contains("ok");
        }
    }

    @Override
    public Boolean hasProfile(UUID uid) {
        try (Jedis jedis = this.JedisPool.getResource()) {
            // Any stored value under the key, even an empty string, counts as an existing profile.
            return jedis.get(this.PREFIX + uid.toString()) != null;
        }
    }

    @Override
    public Boolean createProfile(UUID uid, String name) {
        try (Jedis jedis = this.JedisPool.getResource()) {
            // Overwrites any value already under the key with getDefault(uid, name) serialised to
            // a string.
            String resp = jedis.set(this.PREFIX + uid.toString(), this.getDefault(uid, name).toString());
            return resp.toLowerCase().contains("ok");
        }
    }

    /**
     * Callers who borrow from this shared pool must close their Jedis to return it.
     */
    public JedisPool getJedisPool() {
        return JedisPool;
    }

    public String getPREFIX() {
        return PREFIX;
    }
}
