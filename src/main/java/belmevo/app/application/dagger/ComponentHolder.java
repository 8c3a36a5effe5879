/*
 * Declares an empty package-private class with no members.
 */
package belmevo.app.application.dagger;

class ComponentHolder {
}
