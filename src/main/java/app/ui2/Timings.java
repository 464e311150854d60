/*
 * Copies six values from a ValueHolder into final Long fields; a holder value that is not a Long
 * throws ClassCastException, while null stays null.
 */
package app.ui2;

import app.holder.ValueHolder;

public final class Timings {

  public final Long first;

  public final Long second;

  public final Long third;

  public final Long fourth;

  public final Long fifth;

  public final Long sixth;

  public Timings(ValueHolder valueHolder) {
    this.first = (Long) valueHolder.first;
    this.second = (Long) valueHolder.second;
    this.third = (Long) valueHolder.third;
    this.fourth = (Long) valueHolder.fourth;
    this.fifth = (Long) valueHolder.fifth;
    this.sixth = (Long) valueHolder.sixth;
  }
}
