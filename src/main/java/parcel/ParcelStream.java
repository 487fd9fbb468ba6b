/*
 * Reads and writes fields in an Android Parcel. Each field is a header of two ints, size then id,
 * followed by the field's data. When writing, the stream records where each header starts and
 * fills in the previous field's size once the next field begins. When reading, it walks the
 * headers from the current position up to endPosition. Nested streams share the parent's caches
 * and get a deeper indent.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import collection.CacheMap;

import text.FlowCollector;

public final class ParcelStream extends ParcelBase {
   public final Parcel parcel;
   public final int startPosition;
   public final int endPosition;
   /**
    * Start of the next header to read; it moves forward by each field's size.
    */
   public int position;
   public final String indent;
   /**
    * Maps each written field id to the offset of its header.
    */
   public final SparseIntArray offsets;
   public int currentField;
   public int currentFieldId;

   public ParcelStream(final Parcel parcel) {
      this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(), new CacheMap(), new CacheMap());
   }

   @Override
   public ParcelStream createNested() {
      final Parcel parcel = this.parcel;
      int position = this.parcel.dataPosition();
      int end = this.position;
      // Before any field has been read, position still equals the start, so the child stream reads
      // to this stream's end. Otherwise the child ends where the current field ends.
      if (this.position == this.startPosition) {
         end = this.endPosition;
      }

      return new ParcelStream(parcel, position, end, FlowCollector.concat(new StringBuilder(), this.indent, "  "), this.readCache, this.writeCache, this.classCache);
   }

   @Override
   public boolean hasField(int fieldId) {
      // Field ids are compared as strings, so the search stops once a larger id is reached.
      while (this.position < this.endPosition) {
         if (this.currentFieldId == fieldId) {
            return true;
         }

         // Example: searching for 10 while the current id is 9 stops here, because "9" sorts after
         // "10". Searching for 2 while the current id is 10 keeps going.
         if (String.valueOf(this.currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
            return false;
         }

         // The size includes the header itself, so adding it moves position to the next header.
         // The parcel is left at the start of this field's data.
         this.parcel.setDataPosition(this.position);
         int size = this.parcel.readInt();
         this.currentFieldId = this.parcel.readInt();
         this.position += size;
      }

      boolean found;
      // After the loop, the last header read may still be the one wanted.
      if (this.currentFieldId == fieldId) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public void writeField(int fieldId) {
      // Write the size of the previous field into its header before starting the next one.
      if (this.currentField >= 0) {
         int offset = this.offsets.get(this.currentField);
         int end = this.parcel.dataPosition();
         this.parcel.setDataPosition(offset);
         // The size is measured from the header start and includes the header. Example: a header
         // at 100 followed by 12 bytes of data gives 8 + 12 = 20.
         this.parcel.writeInt(end - offset);
         this.parcel.setDataPosition(end);
      }

      this.currentField = fieldId;
      this.offsets.put(fieldId, this.parcel.dataPosition());
      // A zero placeholder for the size, filled in when the next field is written.
      this.parcel.writeInt(0);
      this.parcel.writeInt(fieldId);
   }

   public ParcelStream(
      Parcel parcel, int startPosition, int endPosition, String indent, CacheMap readCache, CacheMap writeCache, CacheMap classCache
   ) {
      super(readCache, writeCache, classCache);
      this.offsets = new SparseIntArray();
      // -1 marks that no field has been written or read yet.
      this.currentField = -1;
      this.currentFieldId = -1;
      this.parcel = parcel;
      this.startPosition = startPosition;
      this.endPosition = endPosition;
      this.position = startPosition;
      this.indent = indent;
   }
}
