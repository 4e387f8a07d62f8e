/*
 * Wraps a single int destination as a value type. Two instances are equal exactly when their
 * destination ints match, and hashCode is Integer.hashCode of that int, so equal instances also
 * hash alike.
 */
package app.chartui;

import com.google.protobuf.e1;

public final class FinishedDestination {
  public final int destination;

  public FinishedDestination(int destination) {
    this.destination = destination;
  }

  @Override
  public final boolean equals(Object paramObject) {
    boolean bool;
    if (paramObject instanceof FinishedDestination) {
      int j = ((FinishedDestination)paramObject).destination;
      int i = this.destination;
      bool = i == j;
    } else {
      bool = false;
    }
    return bool;
  }

  @Override
  public final int hashCode() {
    int i = this.destination;
    return Integer.hashCode(i);
  }

  @Override
  public final String toString() {
    int i = this.destination;
    // The prefix and the closing parenthesis go to e1.f together with the int, and e1.f returns
    // the text.
    return e1.f(i, "FinishedDestination(destination=", ")");
  }
}
