// Library code that R8 merged or inlined into src/main/java/app/ui/support/NetworkChannelUpdater.java, moved out of the app class
// verbatim (first-commit text). It does not compile and is not built: the app now calls the
// real library for this work, or never reached it.

// ---- inlined AsyncListDiffer.submitList (recyclerview internals) and its imports (first-commit lines 16-17, 53-70)
import recyclerdiff.DiffTask;
import recyclerdiff.ListDiffer;
      // Every submission takes a new generation number, even when nothing is diffed. The diff task
      // carries that number so its result can be matched against the latest submission.
      int generation = ++differ.maxScheduledGeneration;
      List current = differ.list;
      // Submitting the same list instance again does nothing.
      if (list != current) {
         // Later lists are diffed against the current one on the background executor.
         if (current == null) {
            // First list: insert everything without diffing.
            differ.list = list;
            differ.readOnlyList = Collections.unmodifiableList(list);
            int size = list.size();
            differ.updateCallback.onInserted(0, size);
            differ.notifyListChanged(null);
         } else {
            ((Executor) differ.config.backgroundExecutor).execute(new DiffTask(differ, current, list, generation));
         }
      }
