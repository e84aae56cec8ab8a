/*
 * An empty final class with no fields, methods or state.
 */
package com.torberio.scoop.presentation;

public final class BaseApp_ComponentTreeDeps {
}
