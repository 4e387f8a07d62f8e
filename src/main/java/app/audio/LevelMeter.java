package app.audio;

public interface LevelMeter {
   ls.j_2 getFlow();

   void setLevel(int level);

   int quantize(int value);
}
