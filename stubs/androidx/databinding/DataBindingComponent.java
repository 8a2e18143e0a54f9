// Stand-in for the androidx.databinding runtime (not served): the component type the generated
// bindings carry. This app registers no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
