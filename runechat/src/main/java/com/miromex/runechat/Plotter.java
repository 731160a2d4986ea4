/*
 * Abstract named value source: subclasses provide getValue, and the name is fixed at construction,
 * with the public constructor always using Default. hashCode uses the name only, while equals also
 * requires equal current values. Equal plotters therefore share a hash code, but equality between
 * two plotters can change as their values change.
 */
package com.miromex.runechat;

public abstract class Plotter 
{
	public final String name;
	// ================================
		public Plotter() { this("Default"); }
	// ==================================
		private Plotter(final String name) { this.name = name; }
	// ==================================
	//                   getValue()                                               \\
	// ================================================================
		public abstract int getValue();
	// ==================================
	//                   getColumnName()                                          \\
	// ================================================================
		public final String getColumnName() { return name; }
	// ================================
		public static void reset() {}
	// ================================
		@Override
		public int hashCode() { return name.hashCode(); }
	// ==================================
		@Override
		public boolean equals(Object object) {

			if (!(object instanceof Plotter)) {
				return false; }
			Plotter plotter = (Plotter) object;
			return plotter.name.equals(name) && plotter.getValue() == this.getValue(); }
}
