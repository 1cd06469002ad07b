/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package me.velnodor.android.app.di.app;

public abstract class AppDiSlot55 {

}
