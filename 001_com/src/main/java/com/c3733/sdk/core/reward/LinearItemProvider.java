/*
 * Supplies one LinearItem on demand for the DeviceInfoCollector layout builders, which skip null
 * providers.
 */
package com.c3733.sdk.core.reward;

public interface LinearItemProvider {
    LinearItem createItem();
}
