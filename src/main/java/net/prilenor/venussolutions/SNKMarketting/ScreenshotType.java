/*
 * Names two screenshot modes, FULL and CUSTOM, with no data or behaviour.
 */
package net.prilenor.venussolutions.SNKMarketting;

public enum ScreenshotType {
        FULL, CUSTOM
    }
