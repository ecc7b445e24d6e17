/*
 * Declares how a player's class name is read, written and copied.
 */
package com.mirotor.skillissueclasses.capability;

public interface IPlayerClass {
    void setClassCap(String className);
    String getClassCap();
    void copyFrom(IPlayerClass other);
}
