package com.mob.tools.proguard;

/**
 * Stand-in for MobTools, which no registry serves: a marker interface that tells the shrinker to
 * keep the protected members of the classes that implement it. It has no members.
 */
public interface ProtectedMemberKeeper {
}
