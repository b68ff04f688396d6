package com.cyvofen.client.teenage.style;

/**
 * View states for selectors; DEFAULT matches every state, so it goes last.
 */
public enum ViewState {
    PRESSED(android.R.attr.state_pressed),
    DISABLED(-android.R.attr.state_enabled),
    DEFAULT();

    private final int[] stateSet;

    ViewState(int... stateSet) {
        this.stateSet = stateSet;
    }

    public int[] getStateSet() {
        return stateSet;
    }
}
