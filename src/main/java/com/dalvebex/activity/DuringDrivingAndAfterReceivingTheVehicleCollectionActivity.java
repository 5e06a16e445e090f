/*
 * Declares an empty class with no fields, methods or superclass beyond Object.
 */
package com.dalvebex.activity;

public class DuringDrivingAndAfterReceivingTheVehicleCollectionActivity {
}
