package cs.servicelibrary;

public final class R {

  private R() {}
}
