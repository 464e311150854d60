package app.ui3

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

// -------------------------------------------------------------------------------------------------

abstract class ParcelWriter
  {
  companion object
    {
    // Runs the function only if the lifecycle is at least started
    @JvmStatic
    inline fun runWhenStarted(lifecycleOwner: LifecycleOwner, noinline outState: () -> Unit)
      {
      // Requires the owner's lifecycle to be a LifecycleRegistry, since any other Lifecycle fails
      // this cast. Both STARTED and RESUMED pass the check.
      if      ((lifecycleOwner.lifecycle as LifecycleRegistry).currentState >= Lifecycle.State.STARTED)
        outState.invoke()
      } // runWhenStarted

    // Writes a bundle field
    @JvmStatic
    fun writeBundle(out: Parcel, flag: Int, bundle: Bundle?)
      {
      // A null field writes nothing at all, not even a header, so the field is simply absent in
      // the parcel.
      if (bundle == null)
        return

      val ret = beginHeader(out, flag)
      out.writeBundle(bundle)
      finishHeader(out, ret)
      } // writeBundle

    // Writes a byte array field
    @JvmStatic
    fun writeByteArray(out: Parcel, flag: Int, bytes: ByteArray?)
      {
      if (bytes == null)
        return

      val ret = beginHeader(out, flag)
      out.writeByteArray(bytes)
      finishHeader(out, ret)
      } // writeByteArray

    // Writes a binder field
    @JvmStatic
    fun writeBinder(out: Parcel, flag: Int, binder: IBinder?)
      {
      if (binder == null)
        return

      val ret = beginHeader(out, flag)
      out.writeStrongBinder(binder)
      finishHeader(out, ret)
      } // writeBinder

    // Writes a parcelable field
    @JvmStatic
    fun writeParcelable(out: Parcel, flag: Int, parcel: Parcelable?, parcelableFlags: Int)
      {
      if (parcel == null)
        return

      val ret = beginHeader(out, flag)
      parcel.writeToParcel(out, parcelableFlags)
      finishHeader(out, ret)
      } // writeParcelable

    // Writes a string field
    @JvmStatic
    fun writeString(out: Parcel, flag: Int, string: String?)
      {
      if (string == null)
        return

      val ret = beginHeader(out, flag)
      out.writeString(string)
      finishHeader(out, ret)
      } // writeString

    @JvmStatic
    fun writeStringArray(out: Parcel, flag: Int, strings: Array<String>?)
      {
      if (strings == null)
        return

      val ret = beginHeader(out, flag)
      out.writeStringArray(strings)
      finishHeader(out, ret)
      } // writeStringArray

    // Writes an array field, each element prefixed by a presence flag and its size
    @JvmStatic
    fun writeParcelableArray(out: Parcel, offset: Int, value: Array<Parcelable?>?, parcelableFlags: Int)
      {
      if (value == null)
        return

      val ret = beginHeader(out, offset)
      val size = value.size
      // The count includes null elements, and each of them still gets a 0 marker below.
      out.writeInt(size)

      for (i in value.indices)
        {
        val parcelable = value[i]
        if (parcelable == null)
          out.writeInt(0)
        else
          {
          val prevPos = out.dataPosition()
          out.writeInt(1)

          val startPos = out.dataPosition()
          parcelable.writeToParcel(out, parcelableFlags)
          val endPos = out.dataPosition()

          // Goes back and overwrites the 1 with the element's byte length, so a non-null element
          // carries a single int prefix holding its size.
          out.setDataPosition(prevPos)
          out.writeInt(endPos - startPos)
          out.setDataPosition(endPos)
          } // Non null value
        } // for values

      finishHeader(out, ret)
      } // writeParcelableArray

    @JvmStatic
    fun writeParcelableList(out: Parcel, offset: Int, value: List<*>?)
      {
      if (value == null)
        return

      val ret = beginHeader(out, offset)
      val size = value.size
      out.writeInt(size)

      for (i in value.indices)
        {
        // Any element that is not Parcelable makes this cast throw.
        val parcelable = value[i] as Parcelable?
        if (parcelable == null)
          out.writeInt(0)
        else
          {
          val prevPos = out.dataPosition()
          out.writeInt(1)

          val startPos = out.dataPosition()
          parcelable.writeToParcel(out, 0)
          val endPos = out.dataPosition()

          out.setDataPosition(prevPos)
          out.writeInt(endPos - startPos)
          out.setDataPosition(endPos)
          } // Non null value
        } // for values

      finishHeader(out, ret)
      } // writeParcelableList

    // -----------------------------------------------------------------------------------------

    // Begin the header
    @JvmStatic
    fun beginHeader(out: Parcel, size: Int): Int
      {
      // Equals 0xFFFF0000. ORing it sets the upper 16 bits, which marks the size as a separate int
      // after the id.
      val mask = -0x1_0000
      // Field id with the upper 16 bits set: the size follows as its own int
      val ret = size or mask
      // For a header starting at position 100, the id goes at 100, the size slot at 104, and the
      // returned payload start is 108.
      out.writeInt(ret)

      // Size (set when finished)
      out.writeInt(0)

      // Return position to continue writing
      return out.dataPosition()
      } // beginHeader

    // Finish the header
    @JvmStatic
    fun finishHeader(out: Parcel, state: Int)
      {
      // Remember position
      val ret = out.dataPosition()

      // Move back to the size slot of the header
      out.setDataPosition(state - 4)

      // Write the size
      out.writeInt(ret - state)

      // Restore position to continue writing
      out.setDataPosition(ret)
      } // finishHeader

    // Writes a field header with the size in the upper 16 bits
    @JvmStatic
    fun writeSmallInt(out: Parcel, title: Int, value: Int)
      {
      // Packs the value into the upper 16 bits of the header. Bits of value above 16 are lost, and
      // title must fit in the low 16 bits. For title 3 and value 4 the result is 0x00040003.
      out.writeInt(title or (value shl 16))
      } // writeSmallInt
    } // companion object
  }

// -------------------------------------------------------------------------------------------------
