// Stand-in for Mojang's GameProfile: a player's account name.
package com.mojang.authlib;

public class GameProfile {
    private final String name;

    /**
     * Name only; Mojang's GameProfile also holds a UUID.
     */
    public GameProfile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
