/*
 * Lets a payload entity turn itself into an Action of a given type.
 */
package com.lorvedex.fishes.app.androidFlux.actions;

public interface IActionEntityBuilder {

    Action buildWithType(String type);
}
