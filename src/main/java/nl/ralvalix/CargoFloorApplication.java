/*
 * Empty final subclass of BaseApplication; all its behaviour comes from that parent.
 */
package nl.ralvalix;

import app.di.BaseApplication;

public final class CargoFloorApplication extends BaseApplication { }
