/*
 * Subclasses Capacitor's BridgeActivity with no overrides, so all its behavior comes from the base
 * class.
 */
package com.bridanix.radarfotomultas;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
