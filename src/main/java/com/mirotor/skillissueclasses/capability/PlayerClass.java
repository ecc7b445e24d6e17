/*
 * Holds one player's class name as a plain string, defaulting to "none" until set or copied from
 * another instance.
 */
package com.mirotor.skillissueclasses.capability;

public class PlayerClass implements IPlayerClass {

    /**
     * No validation: any string passed to setClassCap or copied in is stored as is, including
     * null.
     */
    private String playerClass = "none";

    @Override
    public void setClassCap(String className) {
        this.playerClass = className;
    }

    @Override
    public String getClassCap() {
        return playerClass;
    }

    @Override
    public void copyFrom(IPlayerClass other) {
        this.playerClass = other.getClassCap();
    }
}
