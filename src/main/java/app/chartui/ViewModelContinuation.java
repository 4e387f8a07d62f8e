package app.chartui;

public final class ViewModelContinuation extends lr.c_2 {
  public Object result;
  public final MorningViewModel owner;
  public int label;

  public ViewModelContinuation(MorningViewModel owner, lr.c_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    // After storing result and setting the top bit of label, this re-enters
    // MorningViewModel.morningFlow with itself.
    return owner.morningFlow(this);
  }
}
