/*
 * Stores a per-player link mode byte: NONE when unlinked, and STACK or CHAIN when the player rides
 * in a link; the default methods test that byte.
 */
package github.com.gengyoubo.sscfe.interaction;

public interface AxolotlStackAccess {
    byte NONE = 0;
    byte STACK = 1;
    byte CHAIN = 2;

    byte sscfe$linkMode();

    void sscfe$setLinkMode(byte mode);

    default boolean sscfe$isStackRider() {
        return sscfe$linkMode() == STACK;
    }

    default boolean sscfe$isChainRider() {
        return sscfe$linkMode() == CHAIN;
    }

    default boolean sscfe$isLinkRider() {
        return sscfe$linkMode() != NONE;
    }
}
