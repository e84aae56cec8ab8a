/*
 * Labeled holder of four ruler objects, a horizontal and a vertical path and a guide for each
 * axis. Each is created once per instance, and every getter returns that same instance.
 */
package unnamed;

public final class RectRulers implements SpanSource {
   public final String label;
   public final RulerPath horizontalRuler = new RulerPath();
   public final RulerLine horizontalGuide = new RulerLine();
   public final RulerPath verticalRuler = new RulerPath();
   public final RulerLine verticalGuide = new RulerLine();

   public RectRulers(String label) {
      this.label = label;
   }

   @Override
   public RulerPath getHorizontalRuler() {
      return this.horizontalRuler;
   }

   @Override
   public RulerLine getHorizontalGuide() {
      return this.horizontalGuide;
   }

   @Override
   public RulerLine getVerticalGuide() {
      return this.verticalGuide;
   }

   @Override
   public RulerPath getVerticalRuler() {
      return this.verticalRuler;
   }

   @Override
   public String toString() {
      String label = this.label;
      // A null label falls back to Object's default toString. For example, label "a" gives
      // "RectRulers(a)".
      return label != null ? StringConcat.concat("RectRulers(", label, ")") : super.toString();
   }
}
