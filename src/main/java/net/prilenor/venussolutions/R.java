package net.prilenor.venussolutions;

public final class R {
  private R() {}
}
