/*
 * Defines a constructor that accepts the plugin instance and keeps nothing from it.
 */
package me.taltanor;

public class PermListener {
	
	public PermListener(PreSufMan instance) {
	}
	
}
