/*
 * Builds one level of an insertion-ordered map, linked to a parent builder for nesting, with the
 * map created on first write. A key is staged in pendingKey and then committed with a value;
 * builders made with allowDuplicates merge repeated keys into lists, others keep the last value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class NestedMapBuilder {
   public LinkedHashMap entries;
   public String pendingKey;
   public final NestedMapBuilder parent;
   public final boolean isRoot;
   public final boolean allowDuplicates;

   public NestedMapBuilder(NestedMapBuilder parent) {
      this.parent = parent;
      this.isRoot = false;
      this.allowDuplicates = false;
   }

   public NestedMapBuilder(NestedMapBuilder parent, boolean allowDuplicates) {
      this.parent = parent;
      this.isRoot = true;
      this.allowDuplicates = allowDuplicates;
   }

   public ArrayList items;

   // A repeated key collects all of its values in a list.
   public final void addValue(String key, Object value) {
      Map entries = this.entries;
      if (entries == null) {
         this.entries = new LinkedHashMap();
         this.entries.put(key, value);
      } else {
         // put has already replaced the old value with the new one; the returned old value is
         // merged with it and written back.
         Object put = entries.put(key, value);
         if (put != null) {
            // Adding a, b, c under one key stores a, then the list [a, b], then [a, b, c]; an
            // earlier value that was itself a list is extended the same way.
            if (put instanceof List) {
               ((List)put).add(value);
               this.entries.put(key, put);
            } else {
               ArrayList<Object> list = new ArrayList();
               list.add(put);
               list.add(value);
               this.entries.put(key, list);
            }
         }
      }
   }

   // Stores the value under the pending key and clears that key.
   public final void commitValue(Object value) {
      String key = this.pendingKey;
      // Committing with no pending key throws NullPointerException, and the key is cleared before
      // the value is stored.
      Objects.requireNonNull(key);
      this.pendingKey = null;
      if (this.allowDuplicates) {
         addValue(key, value);
      } else {
         LinkedHashMap entries = this.entries;
         if (entries == null) {
            this.entries = entries = new LinkedHashMap();
         }
         entries.put(key, value);
      }
   }
}
