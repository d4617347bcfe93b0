// Stands in for the player animation library's FirstPersonConfiguration.
package com.zigythebird.playeranimcore.api.firstPerson;

public class FirstPersonConfiguration {
    /**
     * Item flags are left out here.
     */
    public boolean showRightArm, showLeftArm;

    public FirstPersonConfiguration setShowRightArm(boolean show) {
        showRightArm = show;
        return this;
    }

    public FirstPersonConfiguration setShowLeftArm(boolean show) {
        showLeftArm = show;
        return this;
    }
}
