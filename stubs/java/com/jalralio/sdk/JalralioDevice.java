// Stand-in for the native face engine's device choice (com.jalralio.sdk): the plain Java engine
// always runs on the CPU, so the choice is only carried along.
package com.jalralio.sdk;

public enum JalralioDevice {
    JALRALIO_DEVICE_AUTO
}
