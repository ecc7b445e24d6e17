/*
 * Client-side copy of soul level, experience and next-level cost from server sync.
 */
package com.mirotor.skillissueclasses.network;

public final class ClientSoulData {
    public static int soulLevel = 0;
    public static int soulExperience = 0;
    public static int nextLevelCost = 0;
}
