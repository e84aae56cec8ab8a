// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding), written for
// this project's generated bindings: no binding adapter here needs an instance method, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
