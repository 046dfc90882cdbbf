/*
 * Provides registerModModels, a static entry point with an empty body.
 */
package net.garvovo.chancechoice.util;

public class ModModelPredicateProvider {

	public static void registerModModels() {
	}
}
