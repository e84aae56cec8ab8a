/*
 * A no-argument supplier bound to one ViewModelContainer that returns one of its thirty dependency
 * fields, chosen by a fixed id. Ids 0 to 28 map in order to the first through twenty-ninth
 * dependencies. Any other id returns the thirtieth.
 */
package unnamed;

public final class ViewModelProperty extends LambdaBase implements Supplier2 {
    /**
     * Set once in the constructor; invoke switches on it.
     */
    public final int $id;
    public final ViewModelContainer $viewModel;

    public ViewModelProperty(ViewModelContainer container, int id) {
        super(0);
        this.$id = id;
        // Keeps the container itself, not a dependency value, so the value is read from the
        // container's field each time invoke runs.
        this.$viewModel = container;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        // Each branch calls getValue on the container's holder at call time and casts the result.
        // A holder yielding another type throws ClassCastException, and a null holder field throws
        // NullPointerException.
        switch (this.$id) {
            case 0:
                return (FirstDependency) this.$viewModel.firstDependency.getValue();
            case 1:
                return (SecondDependency) this.$viewModel.secondDependency.getValue();
            case 2:
                return (ThirdDependency) this.$viewModel.thirdDependency.getValue();
            case 3:
                return (FourthDependency) this.$viewModel.fourthDependency.getValue();
            case 4:
                return (FifthDependency) this.$viewModel.fifthDependency.getValue();
            case 5:
                return (SixthDependency) this.$viewModel.sixthDependency.getValue();
            case 6:
                return (SeventhDependency) this.$viewModel.seventhDependency.getValue();
            case 7:
                return (EighthDependency) this.$viewModel.eighthDependency.getValue();
            case 8:
                return (NinthDependency) this.$viewModel.ninthDependency.getValue();
            case 9:
                return (TenthDependency) this.$viewModel.tenthDependency.getValue();
            case 10:
                return (EleventhDependency) this.$viewModel.eleventhDependency.getValue();
            case 11:
                return (TwelfthDependency) this.$viewModel.twelfthDependency.getValue();
            case 12:
                return (ThirteenthDependency) this.$viewModel.thirteenthDependency.getValue();
            case 13:
                return (FourteenthDependency) this.$viewModel.fourteenthDependency.getValue();
            // Id n returns the (n+1)th dependency; for example, id 14 returns fifteenthDependency.
            case 14:
                return (FifteenthDependency) this.$viewModel.fifteenthDependency.getValue();
            case 15:
                return (SixteenthDependency) this.$viewModel.sixteenthDependency.getValue();
            case 16:
                return (SeventeenthDependency) this.$viewModel.seventeenthDependency.getValue();
            case 17:
                return (EighteenthDependency) this.$viewModel.eighteenthDependency.getValue();
            case 18:
                return (NineteenthDependency) this.$viewModel.nineteenthDependency.getValue();
            case 19:
                return (TwentiethDependency) this.$viewModel.twentiethDependency.getValue();
            case 20:
                return (TwentyFirstDependency) this.$viewModel.twentyFirstDependency.getValue();
            case 21:
                return (TwentySecondDependency) this.$viewModel.twentySecondDependency.getValue();
            case 22:
                return (TwentyThirdDependency) this.$viewModel.twentyThirdDependency.getValue();
            case 23:
                return (TwentyFourthDependency) this.$viewModel.twentyFourthDependency.getValue();
            case 24:
                return (TwentyFifthDependency) this.$viewModel.twentyFifthDependency.getValue();
            case 25:
                return (TwentySixthDependency) this.$viewModel.twentySixthDependency.getValue();
            case 26:
                return (TwentySeventhDependency) this.$viewModel.twentySeventhDependency.getValue();
            case 27:
                return (TwentyEighthDependency) this.$viewModel.twentyEighthDependency.getValue();
            case 28:
                return (TwentyNinthDependency) this.$viewModel.twentyNinthDependency.getValue();
            // The default branch serves id 29 and also every out-of-range id, so 30 or -1 also
            // return the thirtieth dependency rather than an error.
            default:
                return (ThirtiethDependency) this.$viewModel.thirtiethDependency.getValue();
        }
    }
}
