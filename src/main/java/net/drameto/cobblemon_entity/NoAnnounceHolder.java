/*
 * Lets implementers expose a settable no-announce boolean through prefixed accessors.
 */
package net.drameto.cobblemon_entity;

public interface NoAnnounceHolder {

    boolean cobblemonentity$isNoAnnounce();

    void cobblemonentity$setNoAnnounce(boolean value);
}
