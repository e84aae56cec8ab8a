package unnamed;

public interface TriFunction extends ComponentBase {
  Object invoke(Object first, Object second, Object third);
}
