/*
 * Groups Plotter objects under a name, keeping them in insertion order in a LinkedHashSet.
 * Identity is the name alone, since equals and hashCode both use it. Two graphs with the same name
 * are therefore interchangeable in hashed collections, whatever plotters they hold. getPlotters
 * gives callers a read-only view, while additions and removals go through private methods.
 */
package com.miromex.runechat;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Graph 
{
	/**
	 * A null name makes hashCode and equals throw NullPointerException.
	 */
	public final String name;
	/**
	 * Two plotters with the same name but different current values both count as distinct entries
	 * here, because Plotter.equals also compares getValue().
	 */
	public final Set<Plotter> plotters = new LinkedHashSet<Plotter>();
	// ==================================  
	private Graph(final String name) { this.name = name; }
   	// ==================================  
	//           getName()                                                  
	// ================================
		public final String getName() { return name; }
	// ==================================  
	//           onOptOut()                                                  
	// ================================
		protected static void onOptOut() {}
	// ==================================  
	//           addPlotter()                                                  
	// ================================
		private void addPlotter(Plotter plotter) { plotters.add(plotter); }
	// ==================================  
	//           removePlotter()                                                  
	// ================================
		private void removePlotter(Plotter plotter) { plotters.remove(plotter); }
	// ==================================  
	//           getPlotters()                                                  
	// ================================
		public final Set<Plotter> getPlotters() { return Collections.unmodifiableSet(plotters); }
	// ==================================  
	//           hashCode()                                                  
	// ================================
		@Override public final int hashCode() { return name.hashCode(); }
	// ==================================  
	//           equals()                                                  
	// ================================
		@Override public final boolean equals(Object object) {

			if (!(object instanceof Graph)) {
				return false; }

			final Graph graph = (Graph) object;
			return graph.name.equals(name); }
	// ==================================  
	//           Graph(String, byte)                                                  
	// ================================
		public Graph(final String name, final byte unused) { this(name); }
}
