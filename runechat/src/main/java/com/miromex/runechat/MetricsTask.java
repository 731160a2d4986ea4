/*
 * Runnable that performs one metrics submission per run. Under metrics.lock it checks whether the
 * server has opted out. If so, it cancels the scheduled task, clears the reference and visits each
 * graph's onOptOut. It then calls submitData, passing false on the first run and true afterwards.
 * An IOException is logged only when metrics.debug is set.
 */
package com.miromex.runechat;

import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.Bukkit;

//                                    Metrics Task                                    \\
// ---------------------------------------------------------------------------------- \\
//       A simple runnable which submits the metrics data                             \\
// ---------------------------------------------------------------------------------- \\
public final class MetricsTask implements Runnable {
    // ---------------------------------------------------------------------------------- \\
    //                                     members                                        \\
    // ================================------------------------------------------------------------ \\
        private Metrics metrics;
    // Have we been run before?
        private boolean first;
		/**
		 * Constructs a new MetricsTask with the given metrics instance.
		*/
	// ==================================------------------------------------------------- \\
	//                               MetricsTask(Metrics)                           // 
	// ================================------------------------------------------------------- \\
		public MetricsTask(final Metrics metrics) {
			this.metrics = metrics;
			// first is cleared only after submitData returns. A run that throws leaves it true, so
			// the next run again reports a first submission.
			first = true; }
	// ==================================------------------------------------------------- \\
	//                               run()                                                 // 
	// ================================------------------------------------------------------- \\
		@Override
		public final void run()
        {
            // Have we opted out by chance?
			try {
            // The lock is the one held by the Metrics object, so the opt-out check and the
            // clearing of task happen as one step for any code synchronizing on it.
            synchronized(metrics.lock) {
                if (metrics.isOptOut()) {
                    if (metrics.task != null) {
                        metrics.task.cancel();
						// Clearing task makes later runs see null and skip the cancel.
						metrics.task = null;
                        for (Graph graph : metrics.graphs) {
							graph.onOptOut();} } } }
            // Tells submitData whether this is a repeat run
			metrics.submitData(!first); first = false; 
			} catch (IOException e) 
			{ if (metrics.debug) { 
				// Without debug the exception is dropped silently.
				Bukkit.getLogger().log(Level.INFO,
						"[Metrics] " + e.getMessage()); }} 
    }
}
